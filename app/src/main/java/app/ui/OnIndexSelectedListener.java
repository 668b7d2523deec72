/*
 * Callback receiving a selected int index; sticker view holders keep one as their listener.
 */
package app.ui;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}
