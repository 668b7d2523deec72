/*
 * A context key typed for TransactionElement; unlike the sibling keys, it declares no singleton
 * instance.
 */
package app.ui;

public final class ExtraKey implements ContextKey2<TransactionElement> {
}
