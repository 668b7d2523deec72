/*
 * Callback that receives whether a share succeeded, along with its MinisShareInfo.
 */
package app.ui;

public interface ShareResultListener {
    void onResult(boolean success,MinisShareInfo shareInfo);

}
