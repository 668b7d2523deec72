/*
 * Empty final class with no members, state or behavior at all.
 */
package app.ui;

public final class MixMallStubC {

}
