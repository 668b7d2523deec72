/*
 * Holds one shared DuetApis instance in INSTANCE and has no other members.
 */
package app.ui;

public final class DuetApis {
    public static final DuetApis INSTANCE = new DuetApis();
}
