/*
 * Describes a sidebar component node: an id, a type, replaceable JSON props and nested child
 * components.
 */
package app.ui;

import com.google.gson.JsonObject;

import java.util.List;

public interface SideBarComponent2 {
    String getId();

    List<? extends SideBarComponent2> getChildren();

    JsonObject getProps();

    String getType();

    void setProps(JsonObject props);
}
