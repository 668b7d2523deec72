/*
 * Empty final class that declares no constants or members.
 */
package app.ui;

public final class BwProbeConsts {
}
