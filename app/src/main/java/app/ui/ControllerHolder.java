/*
 * Mutable holder for a single DraweeImageView reference, null until assigned.
 */
package app.ui;

public final class ControllerHolder {
    public DraweeImageView controller;
}
