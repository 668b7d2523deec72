package app.ui;

/**
 * Search item subtype that declares no members of its own.
 */
public final class MixSearchInsertCardAbilityEntry extends MixSearchItem {
}
