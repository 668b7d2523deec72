package app.ui;

import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONObject;

/**
 * The mixture object of a Spark.
 */
public interface SparkMixture {
    /**
     * Send an event to the Spark.
     * @param message: name of the event
     * @param msgType: data of the event.
     */
    void sendEvent(String message, JSONObject msgType);

    KitView getKitView();

    void reloadSpark();

    /**
     * @return {@link SparkContext} of the Spark.
     */
    SparkContext getSparkContext();

    /**
     * @return Container ID of this Spark
     */
    String getContainerId();

    View getView();

    /**
     * In AdSparkMixture, release destroys the container while destroy recycles the view, so the
     * two paths stay distinct.
     */
    void release();

    void onHide();

    void close();

    void refresh();

    void destroy();
}
