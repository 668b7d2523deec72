package app.ui;

/**
 * 板子状态
 */
public abstract class BoardState2 {

}
