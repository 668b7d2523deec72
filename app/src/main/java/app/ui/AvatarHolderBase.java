/*
 * Empty abstract base type with no members; AvatarDoubleHolder extends it.
 */
package app.ui;

public abstract class AvatarHolderBase {}
