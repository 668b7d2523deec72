/*
 * Random-access list that can be frozen, checked for mutability, or copied with a given capacity.
 */
package app.ui;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    void makeImmutable();

    boolean isMutable();

    ProtoList mutableCopyWithCapacity(int capacity);
}
