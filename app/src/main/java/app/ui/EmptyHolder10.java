/*
 * Final class with no members; since equals isn't overridden, instances compare by identity.
 */
package app.ui;

public final class EmptyHolder10 {
}
