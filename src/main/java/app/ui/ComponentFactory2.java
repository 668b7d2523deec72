/*
 * Creates a ProfileCardSection from a CardContext; T appears in no method signature.
 */
package app.ui;

public interface ComponentFactory2<T> {
    ProfileCardSection createComponent(CardContext cardContext);
}
