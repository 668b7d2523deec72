/*
 * Contract for any object that can hand out a LayoutInflater on request.
 */
package app.ui;

import android.view.LayoutInflater;

public interface LayoutInflaterProvider {
    LayoutInflater getInflater();
}
