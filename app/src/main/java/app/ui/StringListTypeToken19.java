package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** @noinspection all*/
public class StringListTypeToken19 extends TypeToken<ArrayList<String>> {
}
