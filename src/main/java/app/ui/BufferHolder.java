/*
 * Gives access to a held ForestBuffer2, either through a peek or through a get.
 */
package app.ui;

public interface BufferHolder {
    ForestBuffer2 peekForestBuffer();

    ForestBuffer2 getForestBuffer();
}
