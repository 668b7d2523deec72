/*
 * Empty final class that adds no members and no behavior whatsoever.
 */
package app.ui;

public final class MixMallStubD {

}
