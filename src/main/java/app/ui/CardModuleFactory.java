/*
 * Combines item, identity and node-binding contracts and exposes CardListFactory.DEFAULT as a
 * shared constant.
 */
package app.ui;

public interface CardModuleFactory extends BrickItem, ItemIdentifiable, GodaNodeBinder {
    CardListFactory DEFAULT_FACTORY = CardListFactory.DEFAULT;
}
