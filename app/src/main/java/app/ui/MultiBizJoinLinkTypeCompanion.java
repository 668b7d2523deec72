/*
 * Empty holder class; MultiBizJoinLinkType keeps its single instance as Companion.
 */
package app.ui;

public final class MultiBizJoinLinkTypeCompanion {
}
