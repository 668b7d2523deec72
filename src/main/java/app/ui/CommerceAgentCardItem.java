/*
 * Marker interface for card items used by the commerce agent cards.
 */
package app.ui;

public interface CommerceAgentCardItem extends CardItem2 {
}
