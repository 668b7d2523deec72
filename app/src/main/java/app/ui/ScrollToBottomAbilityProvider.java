/*
 * Interface whose get supplies a MessageVisibilityFilter; ScrollToBottomAbilityFactory implements
 * it by building the filter lazily.
 */
package app.ui;

public interface ScrollToBottomAbilityProvider {

    MessageVisibilityFilter get();
}
