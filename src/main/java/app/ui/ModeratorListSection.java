package app.ui;

/**
 * A ReadableValueHolder typed to ModeratorItem2, adding no members.
 */
public final class ModeratorListSection extends ReadableValueHolder<ModeratorItem2> {
}
