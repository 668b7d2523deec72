/*
 * Exposes the shared key utility instance as a constant to every implementer of this interface.
 */
package app.ui;

public interface RelationConstants {

    public static final RelationKeyUtil util = RelationKeyUtil.INSTANCE;
}
