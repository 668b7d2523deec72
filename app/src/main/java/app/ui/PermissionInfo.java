/*
 * Mutable holder pairing an enabled flag with a list of string entries; entries stays null until
 * assigned.
 */
package app.ui;

import java.util.ArrayList;

public final class PermissionInfo {
    public boolean enabled;
    public ArrayList<String> entries;
}
