/*
 * Contract each list section follows: create its view holder, get and set its view type, report
 * whether enabled.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface Section {
    RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent);

    void setViewType(int viewType);

    int getViewType();

    boolean isEnable();

}
