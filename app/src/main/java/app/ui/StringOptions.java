/*
 * Label arrays indexed from 0; for example, levels[2] is "fine" and precisionLabels[0] is
 * "unknown".
 */
package app.ui;

public final class StringOptions {
    public static final String[] levels = new String[] {"none", "coarse", "fine"};
    public static final String[] precisionLabels = new String[] {"unknown", "precise_on", "precise_off"};
}
