/*
 * Mutable settings holder with a label, an initially empty tag list, the shared GsonHolder Gson
 * instance and an enabled flag that starts as true.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import json.GsonHolder;

public final class PublishSettings3 {
    public String label;
    public final List<String> tags = new ArrayList<>();
    public final Gson gson = GsonHolder.gson;
    public boolean enabled = true;
}
