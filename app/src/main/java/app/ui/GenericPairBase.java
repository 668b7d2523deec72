/*
 * Abstract generic type with two type parameters and no members.
 */
package app.ui;

public abstract class GenericPairBase<T, M> {
}
