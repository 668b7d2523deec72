/*
 * Memberless ResultBase subtype that PullStreamResolver returns as its empty result.
 */
package app.ui;

public final class EmptyResult8 extends ResultBase {

}
