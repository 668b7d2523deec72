/*
 * Single-method callback interface that receives one int index.
 */
package app.ui;

public interface IndexSelectListener {

    void onIndexSelected(int i);
}
