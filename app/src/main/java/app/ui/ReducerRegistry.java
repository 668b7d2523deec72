/*
 * Maps string keys to reducers that take a T and LogCallback and return a T; a repeated key
 * replaces the earlier reducer.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class ReducerRegistry<T extends KeyedParams<T>> {

    public final HashMap<String, Function2<T, LogCallback, T>> reducers = new HashMap<>();
}
