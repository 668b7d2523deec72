package app.ui;

import java.util.List;

/**
 * A list of constants of one enum type that is also a ChildIterable. It adds no members.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, ChildIterable {
}
