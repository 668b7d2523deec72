package app.ui;

// Base for event parameter key sets
public class BaseParamKeys extends ParamHolderBase {
}
