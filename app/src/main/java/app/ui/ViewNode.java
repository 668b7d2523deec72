package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a prebuilt layout: it makes its view from the context and the layout's attributes,
 * as the layout inflater would. A layout factory builds a tree of nodes, gives each node the
 * object that binds its attributes (under the name its factory uses) and links each node to its
 * parent.
 */
public abstract class ViewNode {
    public Object binder;
    public Object factory;
    public Object creator;
    public Object spec;
    public Object renderer;
    public Object dataProvider;
    public Object dataSource;
    public Object item;
    public Object attrs;
    public Object attributes;
    public Object provider;
    public Object handler;
    public Object content;

    private ViewNode parent;
    private final List<ViewNode> children = new ArrayList<>();

    public abstract View createView(Context context, AttributeSet attrs);

    /** Links this node under the given parent, as the last of its children. */
    public void attachTo(ViewNode parent) {
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        parent.children.add(this);
    }

    /** As {@link #attachTo}: the layout factories name the link to the parent so. */
    public void addChild(ViewNode parent) {
        attachTo(parent);
    }

    public void setParent(ViewNode parent) {
        attachTo(parent);
    }

    public void attachParent(ViewNode parent) {
        attachTo(parent);
    }

    public void ownedBy(ViewNode parent) {
        attachTo(parent);
    }

    public void initParent(ViewNode parent) {
        attachTo(parent);
    }

    public ViewNode getParent() {
        return parent;
    }

    public List<ViewNode> getChildren() {
        return children;
    }
}
