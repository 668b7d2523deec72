/*
 * Single-method callback that receives one int value.
 */
package app.ui;

public abstract interface IntCallback
{
  public abstract void accept(int paramInt);
}
