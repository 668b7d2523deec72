/*
 * Contract that list items implement so a diff can match old and new entries and get a change
 * payload.
 */
package app.ui;

public interface DiffItem extends LiveMessageMarker {
    boolean areContentsTheSame(DiffItem p0);

    boolean areItemTheSame(DiffItem p0);

    Object getChangePayload(DiffItem p0);
}
