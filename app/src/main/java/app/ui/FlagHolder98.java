/*
 * Mutable box around one boolean, so several holders can share and change a single flag by
 * reference.
 */
package app.ui;

public final class FlagHolder98
{
    public boolean value;
}
