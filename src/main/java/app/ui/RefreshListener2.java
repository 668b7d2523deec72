/*
 * Single callback that receives a refresh reason and whether the refresh runs silently.
 */
package app.ui;

public interface RefreshListener2 {
    void onRefresh(
            SkylightEvent reason,
            boolean silentRefresh
    );
}
