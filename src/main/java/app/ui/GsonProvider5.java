/*
 * Holds one static instance of com.google.gson.n, created when the class loads.
 */
package app.ui;

import com.google.gson.n;

public final class GsonProvider5 {

    public static final n gson = new n();

}
