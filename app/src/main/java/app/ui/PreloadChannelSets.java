/*
 * Bundles one string set with two ordered string lists for primary and secondary channels; all
 * start empty and are never reassigned.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;

public final class PreloadChannelSets {
    public final HashSet<String> seen = new HashSet<>();
    public final ArrayList<String> primaryChannels = new ArrayList<>();
    public final ArrayList<String> secondaryChannels = new ArrayList<>();
}
