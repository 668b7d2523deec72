/*
 * Abstract base type for mirror events, holding no state of its own.
 */
package app.ui;

public abstract class MirrorEvent {
    public MirrorEvent(){
        super();
    }
}
