/*
 * Defines the contract for combining two lists of resource categories into one.
 */
package app.ui;

import java.util.List;

public interface ListMerger2 {
    List<ResourceCategoryData> merge(List<ResourceCategoryData> list, List<ResourceCategoryData> list2);
}
