/*
 * Empty abstract supertype that LinkMicCallbackHandle extends; declares no members.
 */
package app.ui;

public abstract class LinkMicCallbackBase {
}
