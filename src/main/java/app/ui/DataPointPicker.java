package app.ui;

import com.ss.android.ugc.aweme.model.DataPoint;

import java.util.List;

public interface DataPointPicker {
    // Sets the data points.
    void setPoints(List<DataPoint> points);

    // Sets the callback for point selection.
    void setOnPointSelectedListener(PointSelectedListener listener);

    /**
     * Takes a bare index; the interface sets no bounds on it.
     */
    void selectIndex(int index);
}
