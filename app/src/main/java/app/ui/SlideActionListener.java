/*
 * Single-method callback through which SEI frame info is delivered.
 */
package app.ui;

/**
 *  SEI帧信息回调接口
 */
public interface SlideActionListener {
    void onFrameInfo(SeiFrameInfo sei);
}
