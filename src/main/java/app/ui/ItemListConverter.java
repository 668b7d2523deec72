/*
 * Copies item lists in and out of the form, course and calendar section types as BioItem arrays.
 * Reading from any other provider yields an empty array. Writing keeps only the items whose class
 * matches the section and does nothing for other providers.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemListConverter {

    public static BioItem[] getItems(ItemListProvider2 provider) {
        List<? extends BioItem> items;

        if (provider instanceof FormSectionItem) {
            items = ((FormSectionItem) provider).items;
        } else if (provider instanceof CourseSectionItem) {
            items = ((CourseSectionItem) provider).items;
        } else if (provider instanceof CalendarSectionItem) {
            items = ((CalendarSectionItem) provider).items;
        } else {
            items = EmptyList2.INSTANCE;
        }

        // toArray with a zero-length array sizes a new BioItem array to fit, so callers get a copy
        // and not the section's own list.
        return items.toArray(new BioItem[0]);
    }

    public static void setItems(ItemListProvider2 provider, BioItem[] items) {
        if (provider instanceof FormSectionItem) {
            FormSectionItem form = (FormSectionItem) provider;
            List filtered = new ArrayList<>();
            // Example: writing [FormItem, CourseItem, FormItem] to a form section stores a list of
            // the two FormItems, and the CourseItem is dropped without error.
            for (BioItem item : items) {
                if (item instanceof FormItem) {
                    filtered.add(item);
                }
            }
            // The section's list is replaced by a new ArrayList, not changed in place.
            form.items = filtered;
        } else if (provider instanceof CourseSectionItem) {
            CourseSectionItem course = (CourseSectionItem) provider;
            List filtered = new ArrayList<>();
            for (BioItem item : items) {
                if (item instanceof CourseItem) {
                    filtered.add(item);
                }
            }
            course.items = filtered;
        } else if (provider instanceof CalendarSectionItem) {
            CalendarSectionItem calendar = (CalendarSectionItem) provider;
            List filtered = new ArrayList<>();
            for (BioItem item : items) {
                if (item instanceof CalendarItem2) {
                    filtered.add(item);
                }
            }
            calendar.items = filtered;
        }
    }
}
