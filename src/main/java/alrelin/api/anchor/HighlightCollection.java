/*
 * FieldKey model pairing a prompt string with a list of collection elements that starts empty.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.ArrayList;
import java.util.List;

public final class HighlightCollection {
    @FieldKey("prompt") public String prompt = "";
    @FieldKey("element_list") public List<HighlightCollectionElement> elementList = new ArrayList<>();
}
