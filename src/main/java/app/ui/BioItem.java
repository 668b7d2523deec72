/*
 * Contract for a bio list entry, giving its id, boxed badge count, title and service type.
 */
package app.ui;

public interface BioItem {
    long getId();

    Integer getBadgeCount();

    String getTitle();

    ServiceType getItemType();
}
