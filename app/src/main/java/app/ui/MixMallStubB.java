/*
 * Empty final class that declares nothing, so it carries no state.
 */
package app.ui;

public final class MixMallStubB {

}
