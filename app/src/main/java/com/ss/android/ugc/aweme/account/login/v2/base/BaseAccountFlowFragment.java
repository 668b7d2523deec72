package com.ss.android.ugc.aweme.account.login.v2.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.LoginScene;
import app.ui.NextPageType;

import java.util.HashMap;
import java.util.Map;

/**
 * A page of the account (login, sign-up, binding) flow. What the flow hands each page comes in
 * its arguments: where the user came from ("enter_from", "enter_method", "enter_type"), this
 * page's and the next page's type ("current_page", "next_page", by NextPageType value) and the
 * flow's ids ("flow_id", "flow_name") and scene ("current_scene", by LoginScene value).
 */
public abstract class BaseAccountFlowFragment extends Fragment {

    /** The page's source as the tracking events report it. */
    public static final class MobParams {
        private final String enterFrom;
        private final String enterMethod;
        private final String enterType;

        public MobParams(String enterFrom, String enterMethod, String enterType) {
            this.enterFrom = enterFrom;
            this.enterMethod = enterMethod;
            this.enterType = enterType;
        }

        public String getEnterFrom() {
            return enterFrom;
        }

        public String getEnterMethod() {
            return enterMethod;
        }

        public String getEnterType() {
            return enterType;
        }
    }

    private final Map<String, String> trackExtra = new HashMap<>();

    private String argument(String key) {
        Bundle arguments = getArguments();
        String value = arguments != null ? arguments.getString(key) : null;
        return value != null ? value : "";
    }

    private NextPageType pageType(String key) {
        Bundle arguments = getArguments();
        return arguments != null ? NextPageType.MAP.get(arguments.getInt(key, -1)) : null;
    }

    public String getEnterFrom() {
        return argument("enter_from");
    }

    public String getEnterMethod() {
        return argument("enter_method");
    }

    public String getEnterType() {
        return argument("enter_type");
    }

    public MobParams getMobParams() {
        return new MobParams(getEnterFrom(), getEnterMethod(), getEnterType());
    }

    public String getMobEnterFrom() {
        return getEnterFrom();
    }

    public String getMobEnterMethod() {
        return getEnterMethod();
    }

    public String getMobEnterType() {
        return getEnterType();
    }

    public String getFlowKey() {
        return argument("flow_id");
    }

    public String getFlowSubKey() {
        return argument("flow_name");
    }

    /** This page's type; null when the flow gave none. */
    public NextPageType getCurrentPageType() {
        return pageType("current_page");
    }

    public NextPageType getPageType() {
        return getCurrentPageType();
    }

    /** The type of the page that follows this one; null when the flow gave none. */
    public NextPageType getNextPageType() {
        return pageType("next_page");
    }

    /** The flow's scene; NONE when the flow gave none. */
    public LoginScene getLoginScene() {
        Bundle arguments = getArguments();
        int value = arguments != null ? arguments.getInt("current_scene", 0) : 0;
        for (LoginScene scene : LoginScene.values()) {
            if (scene.getValue() == value) {
                return scene;
            }
        }
        return LoginScene.NONE;
    }

    /** Extra params that this page adds to its tracking events. */
    public Map<String, String> getTrackExtra() {
        return trackExtra;
    }

    /** The arguments' values, for requests that pass them on. */
    public Map<String, String> getExtraParams() {
        Map<String, String> params = new HashMap<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            for (String key : arguments.keySet()) {
                Object value = arguments.get(key);
                if (value instanceof String) {
                    params.put(key, (String) value);
                }
            }
        }
        return params;
    }
}
