/*
 * A fluent builder holding two click callbacks, back and AI-create. The chaining onClick methods
 * store a callback and return this same object. The set methods store a callback without chaining.
 * build returns the instance itself rather than a copy.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AICreateEntryBuilder implements SelfBuilder
{
    /**
     * Both callbacks stay null until assigned, and the getters return whatever is stored, null
     * included.
     */
    public Function0<Unit> onClickBack;
    public Function0<Unit> onClickAICreate;

    @Override
    public AICreateEntryBuilder build()
    {
        return this;
    }

    public final Function0<Unit> getOnClickAICreate()
    {
        return onClickAICreate;
    }

    public final Function0<Unit> getOnClickBack()
    {
        return onClickBack;
    }

    public final AICreateEntryBuilder onClickAICreate(Function0<Unit> function0)
    {
        onClickAICreate = function0;
        return this;
    }

    public final AICreateEntryBuilder onClickBack(Function0<Unit> function0)
    {
        onClickBack = function0;
        return this;
    }

    public final void setOnClickAICreate(Function0<Unit> function0)
    {
        onClickAICreate = function0;
    }

    public final void setOnClickBack(Function0<Unit> function0)
    {
        onClickBack = function0;
    }
}
