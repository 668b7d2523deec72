/*
 * Abstract result type with no members; BillboardResultCallback's continuation is typed with it.
 */
package app.ui;

public abstract class SeaActionResult {}
