/*
 * Empty StoryInput that RevealVariantItem returns as the reveal variant's model.
 */
package app.ui;

public final class RevealModel implements StoryInput {
}
